/*
 * Adds each stream element, cast to String, to the StringJoiner it was built with, so rows
 * accumulate in the caller's joiner.
 */
package export.csv;

import java.util.StringJoiner;
import java.util.function.Consumer;

public final class JoinerConsumer implements Consumer {
    public final StringJoiner joiner;
    
    public JoinerConsumer(StringJoiner joiner){
	super();
	this.joiner = joiner;
    }

    @Override
    public final void accept(Object string){
	joiner.add((String) string);
    }

    public Consumer andThen(Consumer consumer) {
	return Consumer.super.andThen(consumer);
    }
}
