/*
 * Reads x and y as ints from the first two ActionScript arguments and hands them to the context's
 * banner action for absolute placement.
 */
package so.cuo.platform.baidussp.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import so.cuo.platform.baidussp.BaiduContext;

/**
 * showBannerABS(x, y)
 */
public class ShowBannerABS implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		((BaiduContext) context).bannerAction.showBannerABS(args[0].getAsInt(), args[1].getAsInt());
		return null;
	}
}
