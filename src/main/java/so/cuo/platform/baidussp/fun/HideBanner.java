/*
 * Forwards ActionScript's hideBanner call, ignoring any arguments, to the context's one banner
 * action and returns nothing.
 */
package so.cuo.platform.baidussp.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import so.cuo.platform.baidussp.BaiduContext;

/**
 * hideBanner()
 */
public class HideBanner implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		((BaiduContext) context).bannerAction.hideBanner();
		return null;
	}
}
