/*
 * Drives MessagePortlet through the support class's action-then-render cycle. The test checks that
 * a message submitted in view mode is returned as a request attribute, and which JSP each mode
 * includes.
 */
package com.evlalor.sample.portlet;

import static org.junit.Assert.assertEquals;

import com.evlalor.sample.PortletTestSupport;

import javax.portlet.PortletMode;

import org.junit.Before;
import org.junit.Test;

public class MessagePortletTest extends PortletTestSupport {

	@Before
	public void setUp() throws Exception {
		init(new MessagePortlet(), "MessagePortlet");
	}

	@Test
	public void editStoresTheMessageThatViewShows() throws Exception {
		assertEquals(null, render(PortletMode.VIEW).getAttribute("message"));
		assertEquals("/WEB-INF/jsp/viewMessage.jsp", includedUrl);

		// The render that follows this action is ignored; the separate edit render below proves
		// the stored value outlives the request.
		action(PortletMode.VIEW, "message", "こんにちは");
		assertEquals("こんにちは", render(PortletMode.EDIT).getAttribute("message"));
		assertEquals("/WEB-INF/jsp/editMessage.jsp", includedUrl);

		assertEquals("hello", action(PortletMode.VIEW, "message", "hello").getAttribute("message"));
		assertEquals("/WEB-INF/jsp/viewMessage.jsp", includedUrl);
	}
}
