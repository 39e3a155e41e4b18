/*
 * Immutable product record, built once by the constructor and read through getters. AlipayAPITest
 * shows how PayServer's JSON fills it: subject to name, subject_ext to nameExt, info to
 * description, amount to price, type to tplType.
 */
package com.quamevo.android.bean;

/**
 * 支付宝商品
 */
public class AlipayProduct {

	private final int id;
	private final String name;
	private final String description;
	private final float price;
	private final int tplType;
	private final String nameExt;

	public AlipayProduct(int id, String name, String description, float price, int tplType, String nameExt) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.price = price;
		this.tplType = tplType;
		this.nameExt = nameExt;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public float getPrice() {
		return price;
	}

	public int getTplType() {
		return tplType;
	}

	public String getNameExt() {
		return nameExt;
	}
}
