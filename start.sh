#!/bin/bash
# The app's start (see README.md): builds, starts the server stand-in and the app under Robolectric,
# then reads driver commands from standard input. PORT=<n> picks the server's port (default: a free one).
cd "$(dirname "$0")"
mvn -q -B -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test >&2 || exit 1
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Dport="${PORT:-0}" \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" com.dorromex.gst.driver.AppDriver
