#!/usr/bin/env bash
# Dev-time: compile, put every main file with an error on the build list, repeat until the compile is green.
cd "$(dirname "$0")/.."
for i in $(seq 1 40); do
  mvn -B -q compile > target/shrink.log 2>&1 && { echo "green after $i rounds"; exit 0; }
  grep -oE '(file://)?/[^ :]*/target/main-src/java/[^ :]*\.(kt|java)' target/shrink.log | sed -E 's#^(file://)?.*/target/main-src/java/##' | sort -u > target/shrink.new
  n=$(wc -l < target/shrink.new)
  echo "round $i: $n files with errors"
  [ "$n" = 0 ] && { grep ERROR target/shrink.log | head -20; exit 1; }
  sort -u build-list.txt target/shrink.new -o build-list.txt
done
