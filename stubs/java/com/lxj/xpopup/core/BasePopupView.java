// Stand-in for XPopup (com.lxj.xpopup), not served: base of every popup. A popup is a full-screen
// overlay added to the activity's decor view; its content (popupImplView) is inflated once from
// getImplLayoutId(), then onCreate() runs. It is a LifecycleOwner: CREATED once built, RESUMED while
// shown, back to CREATED when dismissed, DESTROYED by destroy() or with the activity.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private View popupImplView;
    private Activity hostActivity;
    private boolean showing;
    private Runnable afterDismiss;
    private OnBackPressedCallback backCallback;
    private boolean savedLightStatusBar;
    private boolean savedLightNavigationBar;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the content has been inflated into popupImplView. */
    protected void onCreate() {
    }

    /** Width of the content in px; 0 keeps the width of the layout. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Largest width of the content in px; 0 for none. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Builds the content: the getImplLayoutId() layout (the library's own popups build theirs in code). */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Places the content in the full-screen overlay; each kind of popup sets its own gravity and margins. */
    protected void placeImplView(Activity activity, FrameLayout.LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context");
        }
        if (showing || activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        hostActivity = activity;
        if (popupImplView == null) {
            if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
                lifecycleRegistry = new LifecycleRegistry(this);
            }
            popupImplView = createImplView();
            addView(popupImplView);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver(hostObserver);
            }
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : 0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) popupImplView.getLayoutParams();
        placeImplView(activity, params);
        if (getPopupWidth() > 0) {
            params.width = getPopupWidth();
        }
        popupImplView.setLayoutParams(params);
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.dismissOnBackPressed) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        WindowInsetsControllerCompat bars = WindowCompat.getInsetsController(activity.getWindow(), decor);
        savedLightStatusBar = bars.isAppearanceLightStatusBars();
        savedLightNavigationBar = bars.isAppearanceLightNavigationBars();
        bars.setAppearanceLightStatusBars(popupInfo.isLightStatusBar);
        bars.setAppearanceLightNavigationBars(popupInfo.isLightNavigationBar);
        EditText editText = popupInfo.autoFocusEditText ? findEditText(popupImplView) : null;
        if (editText != null && editText.requestFocus() && popupInfo.autoOpenSoftInput) {
            inputMethodManager().showSoftInput(editText, 0);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        View focused = findFocus();
        if (focused != null) {
            inputMethodManager().hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        WindowInsetsControllerCompat bars =
                WindowCompat.getInsetsController(hostActivity.getWindow(), hostActivity.getWindow().getDecorView());
        bars.setAppearanceLightStatusBars(savedLightStatusBar);
        bars.setAppearanceLightNavigationBars(savedLightNavigationBar);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // Unlike XPopup, where the after-dismiss runnable waits for the dismiss animation to end,
        // here it runs at once, inside dismiss(), right after the popup leaves the decor view.
        Runnable runnable = afterDismiss;
        afterDismiss = null;
        if (runnable != null) {
            runnable.run();
        }
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    /** Dismisses, then runs the runnable once the popup is gone. */
    public void dismissWith(Runnable runnable) {
        if (showing) {
            afterDismiss = runnable;
            dismiss();
        }
    }

    public void delayDismissWith(long delay, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> dismissWith(runnable), delay);
    }

    /** Dismisses if shown and ends the lifecycle (cancelling lifecycleScope); a later show() builds anew. */
    public void destroy() {
        dismiss();
        if (hostActivity instanceof LifecycleOwner) {
            ((LifecycleOwner) hostActivity).getLifecycle().removeObserver(hostObserver);
        }
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        removeAllViews();
        popupImplView = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Modal: every touch that reaches the overlay stops here; a tap outside the content dismisses.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside
                && popupImplView != null && !isOnContent(event)) {
            dismiss();
        }
        return true;
    }

    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        if (child == popupImplView) {
            widthSpec = limit(widthSpec, getMaxWidth());
            heightSpec = limit(heightSpec, popupInfo.maxHeight);
        }
        super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
    }

    private boolean isOnContent(MotionEvent event) {
        return event.getX() >= popupImplView.getLeft() && event.getX() < popupImplView.getRight()
                && event.getY() >= popupImplView.getTop() && event.getY() < popupImplView.getBottom();
    }

    private static int limit(int spec, int max) {
        int mode = MeasureSpec.getMode(spec);
        if (max <= 0 || (mode != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(spec) <= max)) {
            return spec;
        }
        return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
