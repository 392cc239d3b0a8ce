/*
 * Reads one int position from the first ActionScript argument and passes it to the context's
 * banner action, which aligns the banner by it; nothing is returned.
 */
package so.cuo.platform.baidussp.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import so.cuo.platform.baidussp.BaiduContext;

/**
 * showBannerRelation(position), position 1-9 as in BDBannerAction.showBannerRelation.
 */
public class ShowBannerRelation implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		((BaiduContext) context).bannerAction.showBannerRelation(args[0].getAsInt());
		return null;
	}
}
