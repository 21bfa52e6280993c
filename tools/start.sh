#!/usr/bin/env bash
# The start: builds the app and its tests, then runs the Robolectric driver start.StartDriver, which launches the
# launcher activity (or -Dstart.activity=CLASS given as an argument) and reads commands from standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
B=${BUILD_DIR:-$PWD/target}
mvn -B -q test-compile dependency:build-classpath -Dbuild.dir="$B" -Dmdep.includeScope=test -Dmdep.outputFile="$B/start-cp.txt" >&2 < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false "$@" -cp "$B/test-classes:$B/classes:$(cat "$B/start-cp.txt")" \
    org.junit.runner.JUnitCore start.StartDriver
