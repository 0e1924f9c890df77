/*
 * Builds question text from a string resource named after the tested field, filling its
 * placeholders with the element's values.
 */
package com.torrevio.mobile;

import com.torrevio.mobile.strict.Utils;

import java.util.regex.Matcher;

public abstract class BaseDataSource implements DataSource {

	
	@Override
	public String getQuestion(CoreApplication<CoreField> application, CoreField testField, Element element) {
		int stringId = Utils.getStringIdentifier(application, "question_" + testField.getName());
		String result = application.getString(stringId);
		for(CoreField field : application.getDataFields()) {
			// Each ~name~ marker is replaced by that field's value. quoteReplacement keeps any $
			// and backslashes in the value literal.
			result = result.replaceAll("~" + field.getName() + "~", Matcher.quoteReplacement(element.getString(field)));
		}
		return result;
	}

}
