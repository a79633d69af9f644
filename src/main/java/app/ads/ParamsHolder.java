package app.ads;

import java.util.ArrayList;
import java.util.List;

/** The parameters a hook script builds through {@link RequestParamsBridge}. */
public final class ParamsHolder {
    public boolean boolParam = true;
    public int primaryFlags;
    public int secondaryFlags;
    public boolean flag;
    /** Index that goes with {@link #flag}; -1 when not given. */
    public int flagIndex = -1;
    public Class paramClass;
    public int intParam;
    public final List classList = new ArrayList();
}
