<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet" %>
<p>Message: <c:out value="${message}"/></p>
<a href="<portlet:renderURL portletMode="edit"/>">Edit</a>
