#!/usr/bin/env bash
# Stand-in for the app's backend: start command. Builds the test classes if needed, then runs the
# backend on 127.0.0.1 (port: $1, default 8099) until Ctrl-C. Point the app at it with -Dbackend.url=...
set -euo pipefail
cd "$(dirname "$0")/../.."
[ -d target/test-classes/com/lanrotia/backend ] || mvn -B -q -o test-compile
mvn -B -q -o dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/backend.classpath >/dev/null
exec java -cp "target/test-classes:target/classes:$(cat target/backend.classpath)" com.lanrotia.backend.BackendMain "${1:-8099}"
