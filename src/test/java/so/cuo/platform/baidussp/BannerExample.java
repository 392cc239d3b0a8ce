/*
 * Runs one whole banner session with no assertions, so the printed status events can be watched:
 * init with a place ID, show at position 8, move to absolute 10,20, hide, then dispose.
 */
package so.cuo.platform.baidussp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the extension as the AIR runtime would, in an Activity under Robolectric; the status
 * events that come back are printed. Run with: mvn -B test -Dtest=BannerExample
 */
@RunWith(RobolectricTestRunner.class)
public class BannerExample {

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BaiduExtension extension = new BaiduExtension();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(activity);
		Map<String, FREFunction> functions = context.getFunctions();

		functions.get("initBanner").call(context, new FREObject[] { FREObject.newObject("2015351") });
		functions.get("showBannerRelation").call(context, new FREObject[] { FREObject.newObject(8) });
		// Idling runs the UI work the show call posted; the sleep then pauses before the next
		// step.
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(500);
		functions.get("showBannerABS").call(context, new FREObject[] { FREObject.newObject(10), FREObject.newObject(20) });
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(500);
		functions.get("hideBanner").call(context, new FREObject[0]);
		// The context's dispose hides the banner once more; the extension's dispose does nothing.
		context.dispose();
		extension.dispose();
	}
}
