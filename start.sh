#!/bin/bash
# The app's start (see README.md): builds, starts the server stand-in and the app under Robolectric,
# then reads driver commands from standard input. PORT=<n> picks the server's port (default: a free one);
# BUILD_DIR=<dir> builds elsewhere than target/.
cd "$(dirname "$0")"
T=${BUILD_DIR:-target}
mvn -q -B -DskipTests -DbuildDir="$T" test-compile dependency:build-classpath -Dmdep.outputFile="$T/test-cp.txt" -Dmdep.includeScope=test >&2 || exit 1
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Dport="${PORT:-0}" \
  -cp "$T/test-classes:$T/classes:$(cat "$T/test-cp.txt")" com.dorromex.gst.driver.AppDriver
