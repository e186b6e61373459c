/*
 * Serves as the body handed to a coroutine builder. Each invoke creates a SplashDataCoroutine for
 * the activity, passes the coroutine's continuation to its load and returns what load returns.
 */
package app.ui;

import com.lorleno.tv.ui.activities.SplashActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The splash coroutine's body: loads the config through the view model.
 */
public final class SplashCoroutineBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SplashActivity activity;

    public SplashCoroutineBlock(SplashActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new SplashDataCoroutine(activity).load(continuation);
    }
}
