#!/usr/bin/env bash
# Starts one app (bash build/start.sh lovetest) in its host, Robolectric, from the launcher its
# manifest names (build/start/Start.java), with the stand-in servers of stubs/ up on this machine
# and the apps' host names pointed at them; stops the servers after.
set -euo pipefail
cd "$(dirname "$0")/.."
run=$PWD/target/start
mkdir -p "$run"
echo "127.0.0.1 localhost adids.example androidapp.example img.youtube.com www.youtube.com" > "$run/hosts"
if [ ! -f "$run/trust.p12" ]; then
    keytool -genkeypair -keystore "$run/youtube.p12" -storepass secret -alias youtube -keyalg RSA \
        -dname CN=www.youtube.com -ext SAN=dns:www.youtube.com,dns:img.youtube.com -validity 30
    keytool -exportcert -keystore "$run/youtube.p12" -storepass secret -alias youtube -file "$run/youtube.cer"
    keytool -importcert -noprompt -keystore "$run/trust.p12" -storepass secret -alias youtube -file "$run/youtube.cer"
fi
java stubs/AdIdServer.java &
servers=$!
java stubs/YouTubeServer.java "$run/youtube.p12" secret &
servers="$servers $!"
trap 'kill $servers' EXIT
for port in 80 443; do
    until (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null; do sleep 0.2; done
done
mvn -B -pl "$1" -am test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false "-Dstart.jvm=-Djdk.net.hosts.file=$run/hosts \
    -Djavax.net.ssl.trustStore=$run/trust.p12 -Djavax.net.ssl.trustStorePassword=secret"
