package so.cuo.platform.baidussp;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The extension's initializer, created by the AIR runtime.
 */
public class BaiduExtension implements FREExtension {

	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext(String contextType) {
		// contextType is ignored, so every context is a BaiduContext with its own banner.
		return new BaiduContext();
	}

	@Override
	public void dispose() {
	}
}
