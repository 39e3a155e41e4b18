/*
 * Fetches a payment product list and a signed order from a server over HTTP GET and turns the JSON
 * replies into AlipayProduct and AlipayOrderInfo objects. Each public method appends a query
 * string to the given server address and passes the reply to a private parser. Both parsers let
 * JSONException escape when the reply is malformed or a field is missing.
 */
package com.quamevo.android.api;

import com.quamevo.android.bean.AlipayOrderInfo;
import com.quamevo.android.bean.AlipayProduct;
import com.quamevo.http.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlipayAPI extends AbstractDataProvider {

	/**
	 * 商品变量名称
	 */
	public final static String ITEM_KEY = "item";

	/**
	 * 提示变量名称
	 */
	public final static String NOTICE_KEY = "notice";

	/**
	 * * 获取支付宝商品列表的方法
	 *
	 * @param domainServer
	 * @return 商品列表，列表为空时返回null
	 * @throws IOException
	 * @throws JSONException
	 */
	public ArrayList<AlipayProduct> getMerchandiseList(String domainServer)
			throws IOException, JSONException {

		// The suffix begins with "&" rather than "?", so domainServer must already contain a query
		// part.
		String jsonResult = HttpUtils.doGetReturnString(domainServer + "&c=pay&m=get_product_list");

		return parseGetMerchandiseList(jsonResult.trim());
	}

	/**
	 * 解析获取支付宝商品列表返回的json String的方法
	 *
	 * @param jsonResult
	 * @return 商品列表，列表为空时返回null
	 * @throws JSONException
	 */
	private ArrayList<AlipayProduct> parseGetMerchandiseList(String jsonResult) throws JSONException {

		// The reply must be an object whose "list" key holds an array, or getJSONArray throws.
		JSONArray list = new JSONObject(jsonResult.trim()).getJSONArray("list");
		ArrayList<AlipayProduct> alipayListItems = new ArrayList<AlipayProduct>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject item = list.getJSONObject(i);


			int product_id = item.getInt("id");
			String product_name = item.getString("subject");
			String product_name_ext = item.getString("subject_ext");
			String description = item.getString("info");
			// The amount is read as a double and narrowed to float, so digits beyond float
			// precision are lost.
			float price = (float) item.getDouble("amount");
			int tpl_type = item.getInt("type");

			// subject_ext is passed last, after tpl_type, not beside product_name.
			AlipayProduct product = new AlipayProduct(product_id, product_name, description, price, tpl_type,product_name_ext);

			alipayListItems.add(product);
		}
		// An empty array yields null rather than an empty list, so callers must check for null.
		if (alipayListItems.size() > 0) {
			return alipayListItems;
		} else {
			return null;
		}
	}

	/**
	 * * 获取支付宝商品签名的方法
	 *
	 * @param domainServer
	 * @return 订单信息，服务器返回-1时返回null
	 * @throws IOException
	 * @throws JSONException
	 */
	public AlipayOrderInfo getSign(String domainServer, String id) throws IOException, JSONException {

		// The id is appended as given, without URL encoding.
		String jsonResult = HttpUtils.doGetReturnString(domainServer + "&c=pay&m=get_pay_info&id=" + id);

		return parseGetSign(jsonResult);
	}

	/**
	 * 解析获取支付宝商品签名返回的json String的方法
	 *
	 * @param jsonResult
	 * @return 订单信息，json为'-1'时返回null
	 * @throws JSONException
	 */
	private AlipayOrderInfo parseGetSign(String jsonResult) throws JSONException {

		// A bare -1 reply means no order; any other reply must be an object holding both orderinfo
		// and sign.
		if ("-1".equals(jsonResult.trim())) {
			return null;
		} else {
			JSONObject jsonObj = new JSONObject(jsonResult.trim());
			String orderinfo = jsonObj.getString("orderinfo");
			String sign = jsonObj.getString("sign");
			return new AlipayOrderInfo(orderinfo, sign);
		}
	}
}
