#!/usr/bin/env bash
# Builds the project and runs its tests on a clean checkout (README, "Build and test").
set -euo pipefail
cd "$(dirname "$0")/.."
# aapt, the framework it links against, and the font that tools/android-res.py copies under the app's font names
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] \
    || [ ! -f /usr/share/fonts/truetype/dejavu/DejaVuSans.ttf ] || [ ! -f /usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res fonts-dejavu-core >/dev/null
fi
python3 tools/android-deps.py
MAVEN_OPTS="${MAVEN_OPTS:--Xmx12g -Xss8m}" mvn -B test "$@"
