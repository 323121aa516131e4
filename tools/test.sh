#!/usr/bin/env bash
# Builds the project and runs its tests on a clean checkout (README, "Build and test").
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
python3 tools/android-deps.py
MAVEN_OPTS="${MAVEN_OPTS:--Xmx12g -Xss8m}" mvn -B test "$@"
