<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<form method="post" action="<portlet:actionURL portletMode="view"/>">
	<input type="text" name="message" value="<c:out value="${message}"/>"/>
	<input type="submit" value="Save"/>
</form>
<a href="<portlet:renderURL portletMode="view"/>">Back</a>
