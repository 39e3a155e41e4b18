/*
 * Boots HJSG under Robolectric, prints what the static ZCJniHelper getters return, and shows one
 * toast and prints the text Robolectric recorded for it. It then serves example/products.json
 * through PayServer and prints every product AlipayAPI lists, plus the signed order for id 1. The
 * activity is set up first because its onCreate hands the context to GameInfo and ZCJniHelper.
 */
import com.quamevo.android.api.AlipayAPI;
import com.quamevo.android.bean.AlipayOrderInfo;
import com.quamevo.android.bean.AlipayProduct;
import com.quamevo.android.hjsg.HJSG;
import com.quamevo.android.jni.ZCJniHelper;

import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.PayServer;

/**
 * Starts the game under Robolectric, then plays the native engine's part: it calls ZCJniHelper as
 * the engine would, and asks the pay server's stand-in for its products and one order.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void run() throws Exception {
		Robolectric.buildActivity(HJSG.class).setup();
		System.out.println("game name:    " + ZCJniHelper.getGameName());
		System.out.println("version:      " + ZCJniHelper.getGameVersionName() + " (" + ZCJniHelper.getGameVersionCode() + ")");
		System.out.println("channel:      " + ZCJniHelper.getGameChannel());
		System.out.println("server:       " + ZCJniHelper.getServer());
		System.out.println("network type: " + ZCJniHelper.getConnectedType());
		System.out.println("storage path: " + ZCJniHelper.getStoragePath());
		ZCJniHelper.ShowToast("欢迎回来");
		Thread.sleep(200);
		// The toast reaches the UI thread asynchronously, so it appears only after this wait and
		// one idle of the main looper.
		ShadowLooper.idleMainLooper();
		System.out.println("toast shown:  " + ShadowToast.getTextOfLatestToast());

		try (PayServer server = new PayServer(Path.of("example/products.json"))) {
			AlipayAPI api = new AlipayAPI();
			for (AlipayProduct p : api.getMerchandiseList(server.url())) {
				System.out.println("product " + p.getId() + ": " + p.getName() + " " + p.getNameExt() + ", " + p.getPrice());
			}
			// Id 1 must be in the products file; PayServer answers an unknown id with "-1", which
			// getSign turns into null.
			AlipayOrderInfo order = api.getSign(server.url(), "1");
			System.out.println("order:        " + order.getOrderInfo() + "\nsign:         " + order.getSign());
		}
	}
}
