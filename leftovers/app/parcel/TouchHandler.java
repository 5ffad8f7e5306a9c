/*
 * Touch listener that dispatches on mode: mode 0 passes events to OcrPhotoView, while other modes
 * cast target to k and, on each lift, call t() while tracking the lift time o and flag m.
 */
package app.parcel;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.k;

import pl.obsalix.smaker.ocr.OcrPhotoView;

/**
 * Обработчик касаний для OcrPhotoView (режим 0) и поля ввода k (остальные режимы).
 */
public final class TouchHandler implements View.OnTouchListener {

    public final Object target;
    public final int mode;

    public TouchHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                return OcrPhotoView.handleTouch((OcrPhotoView) target, event);
            default:
                k textField = (k) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // o is the previous lift's uptime; a lift 200 ms later keeps m, while one 400
                    // ms later clears it.
                    long diff = SystemClock.uptimeMillis() - textField.o;
                    // Если интервал отрицателен или превышает 300 мс, сбрасываем флаг
                    if (diff < 0 || diff > 300) {
                        textField.m = false;
                    }
                    textField.t();
                    // Set after t(), so t() sees the prior lift's state.
                    textField.m = true;
                    textField.o = SystemClock.uptimeMillis();
                }
                // The event is not consumed, so default handling continues.
                return false;
        }
    }
}
