#!/usr/bin/env bash
# Starts the API stand-in on localhost:8080, then opens the app at its launcher under Robolectric
# (src/test/java/com/lorleno/tv/AppStart.java) and prints what each screen shows.
set -euo pipefail
cd "$(dirname "$0")/.."
java stubs/server/ApiServer.java 8080 & server=$!
trap 'kill $server' EXIT
mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
