<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/fmt" prefix="fmt" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<table>
	<tr><th>ID</th><td>${actionItem.id}</td></tr>
	<tr><th>Action</th><td><c:out value="${actionItem.actionName}"/></td></tr>
	<tr><th>Deadline</th><td><fmt:formatDate value="${actionItem.deadline}" pattern="yyyy/MM/dd"/></td></tr>
	<tr><th>Worker</th><td><c:out value="${actionItem.worker}"/></td></tr>
	<tr><th>Done</th><td>${actionItem.completion ? 'Done' : ''}</td></tr>
</table>
<%@ include file="actionItemLinks.jspf" %>
<a href="<portlet:renderURL/>">Back</a>
