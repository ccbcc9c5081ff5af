/*
 * Accepts Callback registrations; register stores nothing and has no effect.
 */
package com.cylezo.mygpslocation;

public class ListenerRegistry {
    public interface Callback {}

    public void register(Callback c) {
        // no-op
    }

}
