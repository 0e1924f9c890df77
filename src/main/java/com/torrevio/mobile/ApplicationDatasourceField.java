/*
 * Names the JSON keys read for each entry of the applications dataset; every field is plain text
 * and none is labelless.
 */
package com.torrevio.mobile;

import com.torrevio.mobile.datasource.CoreField;

public enum ApplicationDatasourceField implements CoreField {

	DESCRIPTION("description"),
	ICON("icon"),
	NAME("name"),
	PACKAGE_FIELD("package"),
	PRICE("price");

	private String name;

	ApplicationDatasourceField(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isLabelless() {
		return false;
	}

	@Override
	public FieldType getType() {
		return FieldType.TEXT;
	}

}
