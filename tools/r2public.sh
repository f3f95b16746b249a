#!/usr/bin/env bash
# Print res/values/public.xml entries that pin aapt's ids to the values in a checked-in R.java:
#   tools/r2public.sh src/main/java/com/example/probe/R.java > src/main/res/values/public.xml
# Styleables are skipped (their ints are indexes, not ids). R.java writes a style "A.B" as A_B;
# public.xml needs the resource's real name, so give such styles underscore names in res/.
set -euo pipefail
echo '<?xml version="1.0" encoding="utf-8"?>'
echo '<resources>'
awk '
  /(public )?static (final )?class [A-Za-z_]+/ { for (i = 1; i <= NF; i++) if ($i == "class") type = $(i + 1); sub(/[{].*/, "", type) }
  type != "styleable" && /int [A-Za-z0-9_]+ *= *0x[0-9a-fA-F]+/ {
    match($0, /int [A-Za-z0-9_]+ *= *0x[0-9a-fA-F]+/); s = substr($0, RSTART + 4, RLENGTH - 4)
    split(s, kv, /[ =]+/); printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, kv[1], kv[2]
  }' "$1"
echo '</resources>'
