package app.injection;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Keeps nothing; the activity is not stored.
 */
public class Navigator {
    public Navigator(AppCompatActivity activity) {}
}
