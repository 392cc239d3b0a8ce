package so.cuo.platform.baidussp.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import so.cuo.platform.baidussp.BaiduContext;

/**
 * initBanner([bannerID]): builds the banner, with the SDK's default placement when no ID is given.
 */
public class InitBanner implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		BaiduContext baiduContext = (BaiduContext) context;
		// With no argument the ID goes back to null, so an earlier ID is never kept.
		baiduContext.bannerID = args.length > 0 ? args[0].getAsString() : null;
		// The ID is set first because the banner is built with it.
		baiduContext.bannerAction.initBanner();
		return null;
	}
}
