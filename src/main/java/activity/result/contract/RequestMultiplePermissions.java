/*
 * Turns an array of permission names into a permission request, and turns the reply into a map
 * from each name to whether it was granted. When a launch starts, getSynchronousResult runs first.
 * If every permission is already held, it answers at once with each name mapped to true. Otherwise
 * it returns null, and createIntent builds the request intent through the companion. parseResult
 * later pairs the names carried back in the result intent with their grant codes.
 */
package activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class RequestMultiplePermissions extends ActivityResultContract {
    public static final Companion Companion = new Companion(null);

    public RequestMultiplePermissions() {
    }

    /**
     * The context is not used; the intent depends only on the permission names.
     */
    public Intent buildRequestIntent(Context context, String[] input) {
        return Companion.createRequestIntent(input);
    }

    public ActivityResultContract.SynchronousResult checkSynchronousPermissions(Context context, String[] input) {
        // With no permissions there is nothing to ask, so an empty map is returned without
        // launching anything.
        if(input.length == 0){
            return new ActivityResultContract.SynchronousResult(MapsKt.emptyMap());
        }
        boolean allGranted = false;
        // Stops at the first permission not granted; allGranted ends true only
        // when every entry passed.
        for(int index = 0; index < input.length; index++){
            if (ContextCompat.checkSelfPermission(context, input[index]) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
            else{
                allGranted = true;
            }
        }
        Map<String, Boolean> linked;
        if (allGranted) {
            // The map is sized by mapCapacity but never below 16, so three permissions get a
            // capacity of 16. LinkedHashMap keeps the input order, and a repeated name keeps one
            // entry.
            linked = new LinkedHashMap<String, Boolean>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(input.length), 16));
            for(int index = 0; index < input.length; index++){
                linked.put(input[index], Boolean.TRUE);
            }
            return new ActivityResultContract.SynchronousResult(linked);
        }
        // Null tells the launcher that no answer is ready, so the request intent is built and
        // launched.
        return null;
    }

    @Override
    public Intent createIntent(Context context, Object object) {
        String[] input = (String[]) object;
        return buildRequestIntent(context, input);
    }

    @Override
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object object) {
        String[] input = (String[]) object;
        return checkSynchronousPermissions(context, input);
    }

    @Override
    public Map parseResult(int resultCode, Intent intent){
        // Any code but RESULT_OK, such as a cancel, yields an empty map.
        if(resultCode != Activity.RESULT_OK){
            return MapsKt.emptyMap();
        }
        Map<String, Boolean> emptyResult = MapsKt.emptyMap();
        if (intent == null){
            return emptyResult;
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");

        // Both arrays are needed to pair names with outcomes, so a missing one gives an empty map
        // rather than a partial result.
        if (intArrayExtra == null || stringArrayExtra == null){
            return emptyResult;
        }
        ArrayList<Boolean> granted = new ArrayList<Boolean>(intArrayExtra.length);
        for (int i = 0; i < intArrayExtra.length; i++) {
            int grantResult = intArrayExtra[i];
            // A grant result counts as granted only when it equals PERMISSION_GRANTED.
            granted.add(Boolean.valueOf(grantResult == PackageManager.PERMISSION_GRANTED));
        }
        // zip stops at the shorter list, so extra names or codes are dropped. Names [A, B] with
        // codes [GRANTED, DENIED] give {A=true, B=false}, and for a repeated name the later pair
        // wins.
        return MapsKt.toMap(CollectionsKt.zip(ArraysKt.asList(stringArrayExtra), granted));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Intent createRequestIntent(String[] input) {
            // The names go under the same extra key that parseResult reads back.
            Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
            return intent;
        }
    }
}
