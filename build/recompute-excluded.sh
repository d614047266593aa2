#!/bin/bash
# Recomputes excluded.txt from scratch: starts from an empty list and adds the
# files that fail to compile until the build compiles (Kotlin, then Java). Prints the count in the build.
cd "$(dirname "$0")/.." || exit 1
: > excluded.txt
for i in $(seq 1 40); do
  mvn -B -o compile > target-iterate.log 2>&1
  if grep -q "BUILD SUCCESS" target-iterate.log; then break; fi
  grep -oE "^\[ERROR\] (file://)?$PWD/target/src/[^:]+\.(kt|java)" target-iterate.log | sed -E "s#^\[ERROR\] (file://)?$PWD/target/src/##" | sort -u > target-fail.txt
  [ -s target-fail.txt ] || { grep ERROR target-iterate.log | head; exit 1; }
  sort -u excluded.txt target-fail.txt | grep -v '^$' > target-ex.txt; cp target-ex.txt excluded.txt
done
rm -f target-fail.txt target-ex.txt
echo "excluded: $(wc -l < excluded.txt); in build: $(( $(find src/main/java -type f | wc -l) - $(wc -l < excluded.txt) ))"
