/*
 * Plain record of one listed entry's name, description, image URL and link, each starting as an
 * empty string, plus two static lists shared across the app.
 */
package com.obmetra.globle.video.compressor;

import java.util.ArrayList;

public final class VideoItem {

	String name = "";
	String description = "";
	String imageUrl = "";
	String link = "";
	
	public static ArrayList allItems = new ArrayList();
	public static ArrayList featuredItems = new ArrayList();
	
	
	public VideoItem() {
	}
	
	/**
	 * The list is stored by reference, so later changes the caller makes to it show up in
	 * allItems; setFeaturedItems behaves the same way.
	 */
	public static void setAllItems(ArrayList items) {
		allItems = items;
	}
	
	public static void setFeaturedItems(ArrayList items) {
		featuredItems = items;
	}
	
	public final String getDescription() {
		return this.description;
	}
	
	public final void setDescription(String description) {
		this.description = description;
	}
	
	public final String getImageUrl() {
		return this.imageUrl;
	}
	
	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public final String getName() {
		return this.name;
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final String getLink() {
		return this.link;
	}
	
	public final void setLink(String link) {
		this.link = link;
	}
	
}
