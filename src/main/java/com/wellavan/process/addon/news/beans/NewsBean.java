/*
 * Holds one news item as plain strings for the site's templates. The vertical list component puts
 * a list of these under "newsList". The news page extension puts a single one under the "news"
 * marker.
 */
package com.wellavan.process.addon.news.beans;

/**
 * A news as the site's templates read it.
 */
public class NewsBean {
	private String title;
	private String summary;
	private String link;
	private String thumbnailUrl;
	private String author;
	private String publishingDate;
	/**
	 * Publication date as epoch milliseconds in decimal form, which the tests compare with
	 * String.valueOf(date.getTime()), such as "1500000000000". It sits beside the display form in
	 * publishingDate.
	 */
	private String publishingDateTimestamp;
	/**
	 * Wide slider image. The tests expect it to be null for a news that is not in the slider,
	 * while the list gives thumbnailUrl a default image instead.
	 */
	private String imageUrl;
	private String htmlContent;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getPublishingDate() {
		return publishingDate;
	}

	public void setPublishingDate(String publishingDate) {
		this.publishingDate = publishingDate;
	}

	public String getPublishingDateTimestamp() {
		return publishingDateTimestamp;
	}

	public void setPublishingDateTimestamp(String publishingDateTimestamp) {
		this.publishingDateTimestamp = publishingDateTimestamp;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getHtmlContent() {
		return htmlContent;
	}

	public void setHtmlContent(String htmlContent) {
		this.htmlContent = htmlContent;
	}
}
