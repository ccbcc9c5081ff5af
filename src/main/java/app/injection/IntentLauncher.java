package app.injection;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;

import activity.result.contract.StartActivityForResultContract;

/**
 * Starts one intent for a result. The launcher is registered with the activity when this is
 * built, so it must be built before the activity starts. Only an OK result reaches the callback,
 * with the returned data intent.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class IntentLauncher {
    private final Intent intent;
    private final ActivityResultLauncher launcher;

    public IntentLauncher(AppCompatActivity activity, Intent intent, Consumer callback) {
        this.intent = intent;
        this.launcher = activity.registerForActivityResult(new StartActivityForResultContract(),
                result -> onResult((ActivityResult) result, callback));
    }

    private static void onResult(ActivityResult result, Consumer callback) {
        if (result.getResultCode() == AppCompatActivity.RESULT_OK) {
            callback.accept(result.getData());
        }
    }

    public void launch() {
        launcher.launch(intent);
    }
}
