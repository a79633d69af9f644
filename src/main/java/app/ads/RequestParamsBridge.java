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
    public final Object invoke(ClickHandlerBase handler, String method, ArrayList args, CallContext context, Scope scope)
    {
        ParamsHolder paramsHolder;
        try {
            paramsHolder = params;
            switch(method.hashCode())
            {
            case -1347544616: 
                if(method.equals(SET_BOOLEAN_METHOD))
                {
                    paramsHolder.boolParam = (Boolean)StringUtils.getArg(args, 0, Boolean.class);
                    return this;
                }
                break;

            case 94094958: 
                if(method.equals(StringFog.decrypt("", "")))
                    return paramsHolder;
                break;

            case 108404047: 
                if(method.equals(StringFog.decrypt("", "")))
                {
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
                if(method.equals(StringFog.decrypt("", "")))
                {
                    paramsHolder.primaryFlags = ((Integer)StringUtils.getArg(args, 0, Integer.class)).intValue() | paramsHolder.primaryFlags;
                    return this;
                }
                break;

            case -923635536: 
                if(method.equals(SET_CLASS_METHOD))
                {
                    paramsHolder.paramClass = (Class)StringUtils.getArg(args, 0, Class.class);
                    return this;
                }
                break;

            case 1067445448: 
                if(method.equals(ADD_CLASS_METHOD))
                {
                    Class type = (Class)StringUtils.getArg(args, 0, Class.class);
                    paramsHolder.classList.add(type);
                    return this;
                }
                break;

            case 1423210564: 
                if(method.equals(StringFog.decrypt("", "")))
                {
                    paramsHolder.secondaryFlags = ((Integer)StringUtils.getArg(args, 0, Integer.class)).intValue() | paramsHolder.secondaryFlags;
                    return this;
                }
                break;

            case -216533736: 
                if(method.equals(SET_INT_METHOD))
                {
                    paramsHolder.intParam = (Integer)StringUtils.getArg(args, 0, Integer.class);
                    return this;
                }
                break;

            case 387034026: 
                if(method.equals(StringFog.decrypt("", "")))
                {
                    boolean flag = ((Boolean)StringUtils.getArg(args, 0, Boolean.class)).booleanValue();
                    int index;
                    if(args.size() > 1)
                        index = ((Integer)StringUtils.getArg(args, 1, Integer.class)).intValue();
                    else
                        index = -1;
                    paramsHolder.flag = flag;
                    paramsHolder.flagIndex = index;
                    return this;
                }
                break;
            }
            (new UrlRequestBuilder(handler, scope, StringFog.decrypt("", ""), method, 0)).report(handler.getTag());
            return null;
        }
        catch(Exception exception)
        {
            String tag = handler.getTag();
            StringBuilder builder = new StringBuilder();
            StringUtils.appendTo("", "", method, builder);
            ErrorLog.log(tag, StringUtils.build("", "", builder), exception, null);
            return null;
        }
    }
}
