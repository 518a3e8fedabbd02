/*
 * A form controller that edits an existing action item. formBackingObject loads a copy of the item
 * named by the id parameter. The framework binds fields onto that copy, parsing the deadline the
 * same way as the add controller. onSubmitAction stores the copy back under its id, then switches
 * to the single-item view.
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
import org.springframework.util.SerializationUtils;
import org.springframework.validation.BindException;
import org.springframework.web.portlet.bind.PortletRequestDataBinder;
import org.springframework.web.portlet.mvc.SimpleFormController;

/**
 * アクションアイテムを編集するControllerクラス
 */
public class EditActionItemController extends SimpleFormController {

    /**
     * Injected through the setter. formBackingObject and onSubmitAction both need it to be set
     * first.
     */
    private ActionItemManager actionItemManager;

	public void setActionItemManager(ActionItemManager actionItemManager) {
		this.actionItemManager = actionItemManager;
	}

	/**
	 * Binds onto a copy of the stored item, so a rejected form leaves the stored item unchanged.
	 * A missing or non-numeric "id" throws NumberFormatException.
	 */
	protected Object formBackingObject(PortletRequest request) {
		return SerializationUtils.deserialize(SerializationUtils.serialize(
				actionItemManager.getActionItem(Integer.valueOf(request.getParameter("id")))));
	}

	/**
	 * Uses the same deadline binding as the add form: a cloned yyyy/MM/dd format for each binder,
	 * with empty input bound as null.
	 */
	protected void initBinder(PortletRequest request, PortletRequestDataBinder binder) {
		binder.registerCustomEditor(Date.class
	              , "deadline"
                  , new CustomDateEditor((DateFormat) ActionItemManager.DEFAULT_DATE_FORMAT.clone(), true)
        );
	}

	protected void onSubmitAction(ActionRequest request, ActionResponse response, Object command, BindException errors) throws PortletModeException {
		// The render id comes from the item that editActionItem returns. That is the entry
		// previously stored under the same id, so its id matches the submitted item's id.
		ActionItem actionItem = actionItemManager.editActionItem((ActionItem)command);
		response.setPortletMode(PortletMode.VIEW);
		response.setRenderParameter("action", "viewActionItem");
		response.setRenderParameter("id", actionItem.getId().toString());
	}
}
