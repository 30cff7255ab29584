#!/usr/bin/env bash
# Starts the stand-in server (stubs/) and the MIDlet in MicroEmulator's window on the current X display.
# The app's URL stays as written; the JVM proxy settings send its HTTP requests to the stand-in.
set -e
cd "$(dirname "$0")"
PORT=${PORT:-8088}
mvn -q -B package -DskipTests
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt
java -cp target/classes standin.Server "$PORT" target/standin-state &
SERVER=$!
trap 'kill $SERVER' EXIT
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" -Dstandin.sms.log=target/sms.log -cp "target/classes:$(cat target/cp.txt)" \
  org.microemu.app.Main --device org/microemu/device/large/device.xml --appclassloader system com.valrenix.main.Midlet
