package events;

/** Asks the Map tab to show the place with this id. */
public class ShowPlaceEvent {
    private final long placeId;

    private ShowPlaceEvent(long placeId) {
        this.placeId = placeId;
    }

    public static ShowPlaceEvent create(long placeId) {
        return new ShowPlaceEvent(placeId);
    }

    public long getPlaceId() {
        return placeId;
    }
}
