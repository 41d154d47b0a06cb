#!/usr/bin/env bash
# Starts one app (bash build/start.sh lovetest) in its host, Robolectric, from the launcher its
# manifest names (build/start/Start.java), with the stand-in servers of stubs/ up on this machine
# and the apps' host names pointed at them; stops the servers after.
set -euo pipefail
cd "$(dirname "$0")/.."
run=$PWD/target/start
mkdir -p "$run"
echo "127.0.0.1 localhost adids.example androidapp.example" > "$run/hosts"
java stubs/AdIdServer.java &
servers=$!
trap 'kill $servers' EXIT
until (exec 3<>/dev/tcp/127.0.0.1/80) 2>/dev/null; do sleep 0.2; done
mvn -B -pl "$1" -am test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false \
    "-Dstart.jvm=-Djdk.net.hosts.file=$run/hosts"
