#!/bin/sh
# Builds, starts the backend stand-in and launches the app under Robolectric; each argument is one remote-control step, its spaces kept.
exec mvn -q test -Dtest=host.Start -Dsurefire.failIfNoSpecifiedTests=false -Dmac="${MAC:-00:1a:2b:3c:4d:01}" -Dsteps="$(printf '%s\n' "$@")"
