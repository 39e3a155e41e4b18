/*
 * Checks AlipayAPI against a PayServer started per test on a temporary products file. HJSG is set
 * up in @Before, so the game's context is in place first. Each test closes its server with
 * try-with-resources.
 */
package com.quamevo.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quamevo.android.bean.AlipayOrderInfo;
import com.quamevo.android.bean.AlipayProduct;
import com.quamevo.android.hjsg.HJSG;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.PayServer;

/** AlipayAPI against the pay server's stand-in, after the game started. */
@RunWith(RobolectricTestRunner.class)
public class AlipayAPITest {

	private final AlipayAPI api = new AlipayAPI();

	@Before
	public void start() {
		Robolectric.buildActivity(HJSG.class).setup();
	}

	/**
	 * Wraps list, a comma-separated run of product objects, as {"list":[...]}, so an empty string
	 * yields an empty list.
	 */
	private static PayServer serve(String list) throws Exception {
		Path file = Files.createTempFile("products", ".json");
		Files.writeString(file, "{\"list\":[" + list + "]}");
		return new PayServer(file);
	}

	@Test
	public void productListKeepsEveryValueInItsPlace() throws Exception {
		try (PayServer server = serve("{\"id\":7,\"subject\":\"60元宝\",\"subject_ext\":\"首充双倍\",\"info\":\"送60元宝\",\"amount\":\"6.00\",\"type\":2},"
				+ "{\"id\":8,\"subject\":\"月卡\",\"subject_ext\":\"每日领取\",\"info\":\"30天\",\"amount\":\"25.50\",\"type\":3}")) {
			List<AlipayProduct> list = api.getMerchandiseList(server.url());
			assertEquals(2, list.size());
			// The second entry is the one checked, so a parser that reads only the first object,
			// or mixes values between objects, fails.
			AlipayProduct p = list.get(1);
			assertEquals(8, p.getId());
			assertEquals("月卡", p.getName());
			assertEquals("每日领取", p.getNameExt());
			assertEquals("30天", p.getDescription());
			// The delta is 0, so the text "25.50" must come back as exactly 25.5f.
			assertEquals(25.5f, p.getPrice(), 0f);
			assertEquals(3, p.getTplType());
		}
	}

	@Test
	public void emptyProductListIsNull() throws Exception {
		try (PayServer server = serve("")) {
			// An empty list comes back as null, not as an empty List, so callers must check for
			// null.
			assertNull(api.getMerchandiseList(server.url()));
		}
	}

	@Test
	public void signKnownProductAndNullForUnknown() throws Exception {
		try (PayServer server = serve("{\"id\":7,\"subject\":\"60元宝\",\"subject_ext\":\"\",\"info\":\"\",\"amount\":\"6.00\",\"type\":2}")) {
			AlipayOrderInfo order = api.getSign(server.url(), "7");
			// The order info carries subject and amount as they appear in the JSON, joined by
			// &total_fee=.
			assertTrue(order.getOrderInfo().contains("subject=60元宝&total_fee=6.00"));
			assertFalse(order.getSign().isEmpty());
			// Id 99 is absent, so PayServer answers "-1" and getSign must turn that into null.
			assertNull(api.getSign(server.url(), "99"));
		}
	}
}
