/*
 * Drives the extension under Robolectric the way the AIR runtime would: setUp builds an Activity,
 * creates a context through BaiduExtension and hands it the Activity, and each test calls
 * functions by name through getFunctions. After every call the main looper is idled, so work
 * posted to the UI thread has run before views are checked. The tests then inspect the banner
 * action's adView and absoluteLayout fields, the content view's children and the status events
 * queued on the context.
 */
package so.cuo.platform.baidussp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import com.adobe.fre.FREObject;
import com.baidu.mobads.AdView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import so.cuo.platform.baidussp.fun.BDBannerAction;

/**
 * Robolectric gives a working Activity, views and main looper on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduExtensionTest {

	private ViewGroup content;
	private BaiduContext context;
	private BDBannerAction banner;

	@Before
	public void setUp() {
		// setup() takes the Activity through create, start and resume, so its content frame exists
		// and is attached to a window.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		content = (ViewGroup) activity.findViewById(android.R.id.content);
		BaiduExtension extension = new BaiduExtension();
		extension.initialize();
		context = (BaiduContext) extension.createContext("");
		context.setActivity(activity);
		// The same banner action object is kept for the whole test; the assertions read whichever
		// adView it holds at that moment.
		banner = context.bannerAction;
	}

	private void call(String function, FREObject... args) {
		context.getFunctions().get(function).call(context, args);
		// Runs everything posted to the main thread, so the view changes a call caused are in
		// place before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String nextEvent() throws InterruptedException {
		// Waits up to five seconds for the next queued status event and returns null if none
		// arrives.
		return context.events.poll(5, TimeUnit.SECONDS);
	}

	@Test
	public void initBannerGivesABannerThatShowsAndReplacesTheOldOne() {
		call("initBanner", FREObject.newObject("2015351"));
		assertEquals("2015351", context.bannerID);
		call("showBannerRelation", FREObject.newObject(2));
		AdView first = banner.adView;
		assertTrue(first.isShown());

		// Calling initBanner again with no argument resets bannerID to null and must detach the
		// earlier view.
		call("initBanner");
		assertNull(context.bannerID);
		assertNull(first.getParent());
		// Clicking the detached old view must not add a leave-application event.
		first.performClick();
		assertFalse(context.events.toString().contains("onBannerLeaveApplication"));
		call("showBannerRelation", FREObject.newObject(2));
		assertTrue(banner.adView.isShown());
	}

	@Test
	public void showBannerABSPlacesTheBannerInOneOverlay() {
		call("initBanner");
		call("showBannerABS", FREObject.newObject(10), FREObject.newObject(20));
		call("showBannerABS", FREObject.newObject(30), FREObject.newObject(40));
		// Two placements still leave one child in content: the overlay is reused and the view
		// moved, not added twice.
		assertEquals(1, content.getChildCount());
		assertSame(banner.absoluteLayout, content.getChildAt(0));
		assertSame(banner.absoluteLayout, banner.adView.getParent());
		AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) banner.adView.getLayoutParams();
		assertEquals(30, params.x);
		assertEquals(40, params.y);
		// getLeft and getTop show that layout used the new x and y, not only the params.
		assertEquals(30, banner.adView.getLeft());
		assertEquals(40, banner.adView.getTop());
	}

	@Test
	public void showBannerRelationAlignsByPosition() {
		call("initBanner");
		// Position 9 puts the banner's right and bottom edges on the content's edges.
		call("showBannerRelation", FREObject.newObject(9));
		assertEquals(content.getWidth(), banner.adView.getRight());
		assertEquals(content.getHeight(), banner.adView.getBottom());

		// For 10, outside 1-9, the banner is expected at top centre with the bottom rule cleared,
		// and content still has one child.
		call("showBannerRelation", FREObject.newObject(10));
		int[] rules = ((RelativeLayout.LayoutParams) banner.adView.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
		assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(1, content.getChildCount());
	}

	@Test
	public void hideBannerTakesBannerAndOverlayOff() {
		// Hiding before any initBanner must not throw.
		call("hideBanner");
		call("initBanner");
		call("showBannerRelation", FREObject.newObject(5));
		call("hideBanner");
		assertNull(banner.adView.getParent());
		// Hiding takes the overlay out of content as well, leaving no children.
		assertEquals(0, content.getChildCount());
	}

	@Test
	public void eventsReachTheHost() throws Exception {
		call("initBanner", FREObject.newObject("2015351"));
		call("showBannerABS", FREObject.newObject(0), FREObject.newObject(0));
		// Attaching the view gives a present event, then a receive event reporting the 320_50
		// size.
		assertEquals("onBannerPresent AD_BAIDU_LEVEL", nextEvent());
		assertEquals("onBannerReceive 320_50", nextEvent());
		banner.adView.performClick();
		assertEquals("onBannerLeaveApplication {\"placeId\":\"2015351\"}", nextEvent());

		// Failure and switch are not caused through the view, so a listener is built on the banner
		// action and called directly; each call must queue one event.
		BDBannerAction.BannerAdListener listener = banner.new BannerAdListener(context);
		listener.onAdFailed("1001");
		assertEquals("onBannerFailedReceive 1001", nextEvent());
		listener.onAdSwitch();
		assertEquals("onAdSwitch AD_BAIDU_LEVEL", nextEvent());
	}
}
