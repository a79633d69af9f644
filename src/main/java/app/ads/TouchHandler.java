package app.ads;

import android.view.MotionEvent;
import android.view.View;

public interface TouchHandler  
{

    public abstract boolean onTouch(TouchSource touchpaneladscanvas, View view, MotionEvent motionevent);
}
