/*
 * A Spring Portlet MVC form controller that creates action items. initBinder sets how the deadline
 * field is converted, and the framework then binds the submitted fields onto the command.
 * onSubmitAction stores the command through the injected manager. It then switches to view mode,
 * with render parameters that select the single-item view for the new id.
 */
package com.evlalor.sample.portletmvc;

import com.evlalor.sample.business.ActionItem;
import com.evlalor.sample.business.ActionItemManager;

import java.text.DateFormat;
import java.util.Date;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.PortletRequest;

import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.validation.BindException;
import org.springframework.web.portlet.bind.PortletRequestDataBinder;
import org.springframework.web.portlet.mvc.SimpleFormController;

/**
 * アクションアイテムを追加するControllerクラス
 */
public class AddActionItemController extends SimpleFormController {

	/**
	 * Injected through the setter, and it must be set before any submit, or the add throws
	 * NullPointerException.
	 */
	private ActionItemManager actionItemManager;

	public void setActionItemManager(ActionItemManager actionItemManager) {
		this.actionItemManager = actionItemManager;
	}

	/**
	 * Only "deadline" uses the yyyy/MM/dd format, through a copy per binder since a DateFormat is not
	 * thread-safe. Passing true binds empty input as null instead of a binding error.
	 */
	protected void initBinder(PortletRequest request, PortletRequestDataBinder binder) {
		binder.registerCustomEditor(Date.class
	              , "deadline"
                  , new CustomDateEditor((DateFormat) ActionItemManager.DEFAULT_DATE_FORMAT.clone(), true)
        );
	}

	/**
	 * The id render parameter is read from the item that addActionItem returns, because the
	 * manager assigns the id during the add. The errors argument is not consulted here.
	 */
	protected void onSubmitAction(ActionRequest request, ActionResponse response, Object command, BindException errors) throws PortletModeException {
		ActionItem actionItem = actionItemManager.addActionItem((ActionItem)command);
		response.setPortletMode(PortletMode.VIEW);
		response.setRenderParameter("action", "viewActionItem");
		response.setRenderParameter("id", actionItem.getId().toString());
	}
}
