/*
 * Spring validator that marks an ActionItem's action name, deadline and worker as required when
 * they are missing.
 */
package com.evlalor.sample.validation;

import com.evlalor.sample.business.ActionItem;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class ActionItemValidator implements Validator {
	/**
	 * Also accepts subclasses of ActionItem.
	 */
	public boolean supports(Class clazz) {
		return ActionItem.class.isAssignableFrom(clazz);
	}

	public void validate(Object command, Errors errors) {
		// Values are read through errors rather than command; null or empty values get the code
		// "required", and whitespace-only text passes.
		ValidationUtils.rejectIfEmpty(errors, "actionName", "required");
		ValidationUtils.rejectIfEmpty(errors, "deadline", "required");
		ValidationUtils.rejectIfEmpty(errors, "worker", "required");
	}

}
