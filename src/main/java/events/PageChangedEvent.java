package events;

/** The pager now shows the page with this index. */
public class PageChangedEvent {
    private final int page;

    private PageChangedEvent(int page) {
        this.page = page;
    }

    public static PageChangedEvent create(int page) {
        return new PageChangedEvent(page);
    }

    public int getPage() {
        return page;
    }
}
