#!/usr/bin/env bash
# Starts (start) or stops (stop) this war in Apache Pluto 2.0.3's portal on Tomcat 9, both fetched from Maven Central.
set -e
cd "$(dirname "$0")/.."
P=$PWD/target/portal
T=$P/apache-tomcat-9.0.104
if [ "$1" = stop ]; then exec "$T/bin/shutdown.sh"; fi
[ "$1" = start ] || { echo "usage: $0 start|stop"; exit 2; }
mvn -q -B package -DskipTests
get() { mvn -q -B org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy -Dartifact="$1" -DoutputDirectory="$2"; }
if [ ! -d "$T" ]; then
	get org.apache.tomcat:tomcat:9.0.104:tar.gz "$P"
	tar xzf "$P/tomcat-9.0.104.tar.gz" -C "$P"
	for a in org.apache.portals.pluto:pluto-container-api:2.0.3 org.apache.portals.pluto:pluto-container-driver-api:2.0.3 \
		org.apache.portals.pluto:pluto-taglib:2.0.3 javax.portlet:portlet-api:2.0 javax.ccpp:ccpp:1.0; do
		get "$a" "$T/lib"
	done
	get org.apache.portals.pluto:pluto-portal:2.0.3:war "$P"
	mkdir -p "$P/pluto" "$T/conf/Catalina/localhost"
	(cd "$P/pluto" && jar xf ../pluto-portal-2.0.3.war)
	echo "<Context docBase=\"$P/pluto\" crossContext=\"true\"/>" > "$T/conf/Catalina/localhost/pluto.xml"
	cp portal/tomcat-users.xml "$T/conf/"
	# Pluto's theme page declares no charset: every request and response of the host is UTF-8.
	sed -i 's|</web-app>|<request-character-encoding>UTF-8</request-character-encoding><response-character-encoding>UTF-8</response-character-encoding></web-app>|' "$T/conf/web.xml"
fi
cp portal/pluto-portal-driver-config.xml "$P/pluto/WEB-INF/"
cp target/sample.war "$T/webapps/"
"$T/bin/catalina.sh" start
echo "http://localhost:8080/pluto/portal (user pluto, password pluto)"
