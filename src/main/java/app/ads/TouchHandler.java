/*
 * Callback that receives a touch source, the view touched and its MotionEvent, and returns a
 * boolean.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

public interface TouchHandler  
{

    public abstract boolean onTouch(TouchSource source, View view, MotionEvent event);
}
