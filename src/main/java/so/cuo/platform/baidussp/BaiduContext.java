package so.cuo.platform.baidussp;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import so.cuo.platform.baidussp.fun.BDBannerAction;
import so.cuo.platform.baidussp.fun.HideBanner;
import so.cuo.platform.baidussp.fun.InitBanner;
import so.cuo.platform.baidussp.fun.ShowBannerABS;
import so.cuo.platform.baidussp.fun.ShowBannerRelation;

/**
 * Holds the banner ID and the one banner, and names the functions ActionScript can call.
 */
public class BaiduContext extends FREContext {

	// Null means the SDK's default placement.
	public String bannerID;
	/**
	 * Created with this context, so every function called on this context works on the same single
	 * banner.
	 */
	public BDBannerAction bannerAction = new BDBannerAction(this);

	@Override
	public Map<String, FREFunction> getFunctions() {
		// The keys are the names ActionScript calls.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("initBanner", new InitBanner());
		functions.put("showBannerABS", new ShowBannerABS());
		functions.put("showBannerRelation", new ShowBannerRelation());
		functions.put("hideBanner", new HideBanner());
		return functions;
	}

	@Override
	public void dispose() {
		// Takes the banner off screen so it does not outlive its context.
		bannerAction.hideBanner();
	}
}
