/*
 * Passes the caller's intent through unchanged as the launch request. The returned result code and
 * data intent are wrapped in an ActivityResult without interpreting either.
 */
package activity.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StartActivityForResultContract extends ActivityResultContract {
    public static final Companion Companion = new Companion(null);

    public StartActivityForResultContract(){}

    public Intent buildIntent(Context context, Intent intent){
	// Both checks throw if an argument is null, even though the context is not otherwise used.
	Intrinsics.checkNotNullParameter(context, "context");
	Intrinsics.checkNotNullParameter(intent, "input");
	return intent;
    }

    @Override
    public Intent createIntent(Context context, Object obj){
	Intent intent = (Intent)obj;
	return buildIntent(context, intent);
    }

    @Override
    public androidx.activity.result.ActivityResult parseResult(int i, Intent intent){
	return new androidx.activity.result.ActivityResult(i, intent);
    }
    
    public static final class Companion {
	private Companion() {
	}
	public Companion(DefaultConstructorMarker marker) {
	    this();
	}
    }
}
