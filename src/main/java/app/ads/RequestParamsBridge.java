/*
 * Exposes a ParamsHolder to calls made by method name. invoke matches the name, updates one holder
 * field from the arguments and returns this, so calls can be chained. One name returns the holder
 * itself, and another puts every field back to its start value. Unknown names are reported through
 * UrlRequestBuilder and yield null. Any exception, such as an argument of the wrong type, is
 * logged with the method name and also yields null. All state lives in the single params instance
 * and carries over from one call to the next.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import runtime.CallContext;

public final class RequestParamsBridge
    extends BridgeBase
    implements ProbeTarget
{

    public static final String ADD_CLASS_METHOD = StringFog.decrypt("", "");
    public static final String SET_BOOLEAN_METHOD = StringFog.decrypt("", "");
    public static final String SET_CLASS_METHOD = StringFog.decrypt("", "");
    public static final String SET_INT_METHOD = StringFog.decrypt("", "");
    public final ParamsHolder params = new ParamsHolder();

    public RequestParamsBridge()
    {
        super(9);
    }

    @Override
    public final Object invoke(ClickHandlerBase callhandler, String s, ArrayList arraylist, CallContext i1, Scope scope)
    {
        ParamsHolder paramsHolder;
        try {
            paramsHolder = params;
            // The hashCode switch narrows the choice, and the equals check in each case rejects
            // other names that share a hash; those reach break and then the unknown-name report.
            switch(s.hashCode())
            {
            case -1347544616: 
                if(s.equals(SET_BOOLEAN_METHOD))
                {
                    paramsHolder.boolParam = (Boolean)StringUtils.getArg(arraylist, 0, Boolean.class);
                    return this;
                }
                break;

            case 94094958: 
                if(s.equals(StringFog.decrypt("", "")))
                    return paramsHolder;
                break;

            case 108404047: 
                if(s.equals(StringFog.decrypt("", "")))
                {
                    // Reset: both flag masks, the int and the index go to zero, the class goes to
                    // null and the class list is emptied, while boolParam returns to true rather
                    // than false.
                    paramsHolder.primaryFlags = 0;
                    paramsHolder.secondaryFlags = 0;
                    paramsHolder.flag = false;
                    paramsHolder.flagIndex = 0;
                    paramsHolder.paramClass = null;
                    paramsHolder.intParam = 0;
                    paramsHolder.boolParam = true;
                    paramsHolder.classList.clear();
                    return this;
                }
                break;

            case 391966482: 
                if(s.equals(StringFog.decrypt("", "")))
                {
                    // Bits are ORed in, so repeated calls add up; for example 0x1 then 0x4 leave
                    // primaryFlags at 0x5, and only the reset clears them.
                    paramsHolder.primaryFlags = ((Integer)StringUtils.getArg(arraylist, 0, Integer.class)).intValue() | paramsHolder.primaryFlags;
                    return this;
                }
                break;

            case -923635536: 
                if(s.equals(SET_CLASS_METHOD))
                {
                    paramsHolder.paramClass = (Class)StringUtils.getArg(arraylist, 0, Class.class);
                    return this;
                }
                break;

            case 1067445448: 
                if(s.equals(ADD_CLASS_METHOD))
                {
                    Class class1 = (Class)StringUtils.getArg(arraylist, 0, Class.class);
                    // Classes are appended, so duplicates and order are kept; the list shrinks
                    // only on reset.
                    paramsHolder.classList.add(class1);
                    return this;
                }
                break;

            case 1423210564: 
                if(s.equals(StringFog.decrypt("", "")))
                {
                    paramsHolder.secondaryFlags = ((Integer)StringUtils.getArg(arraylist, 0, Integer.class)).intValue() | paramsHolder.secondaryFlags;
                    return this;
                }
                break;

            case -216533736: 
                if(s.equals(SET_INT_METHOD))
                {
                    paramsHolder.intParam = (Integer)StringUtils.getArg(arraylist, 0, Integer.class);
                    return this;
                }
                break;

            case 387034026: 
                if(s.equals(StringFog.decrypt("", "")))
                {
                    boolean flag = ((Boolean)StringUtils.getArg(arraylist, 0, Boolean.class)).booleanValue();
                    int j;
                    // The index argument is optional: with a single argument flagIndex becomes
                    // 0xffffffff, which is -1 as an int.
                    if(arraylist.size() > 1)
                        j = ((Integer)StringUtils.getArg(arraylist, 1, Integer.class)).intValue();
                    else
                        j = 0xffffffff;
                    paramsHolder.flag = flag;
                    paramsHolder.flagIndex = j;
                    return this;
                }
                break;
            }
            (new UrlRequestBuilder(callhandler, scope, StringFog.decrypt("", ""), s, 0)).report(callhandler.getTag());
            return null;
        }
        catch(Exception exception)
        {
            String tag = callhandler.getTag();
            StringBuilder builder = new StringBuilder();
            StringUtils.appendTo("", "", s, builder);
            ErrorLog.log(tag, StringUtils.build("", "", builder), exception, null);
            return null;
        }
    }
}
