#!/bin/bash
# Resource step (run from the module dir, after tools/Aar.java):
#  1. rewrites the extracted AAR res (<workDir>/res/<aar>/) in place for Debian's aapt v1 (idempotent);
#  2. links src/main/res + AAR res against framework-res (API 29) into target/resources.ap_, app R.java
#     into target/generated-sources/aapt and the final symbol table into target/aapt-symbols/R.txt;
#  3. writes one R.java per AAR package (tools/GenR.java).
# Usage: bash tools/res.sh [workDir=target/aar-work] [orderFile=pom.xml]
# orderFile: a pom (or deps list) whose <dependency> order is consumers-first; the first -S wins in aapt.
set -euo pipefail
W=${1:-target/aar-work}; ORDER=${2:-pom.xml}
FW=/usr/share/android-framework-res/framework-res.apk
T=target; AP=$T/resources.ap_; GEN=$T/generated-sources/aapt; MF=src/main/AndroidManifest.xml
TOOLS=$(dirname "$0")

if [ -f "$AP" ] && [ -z "$(find src/main/res $(ls -d src/main/assets 2>/dev/null) $MF "$W/stamp" "$TOOLS/res.sh" "$TOOLS/GenR.java" \
      -newer "$AP" 2>/dev/null | head -1)" ]; then
  echo "[res] $AP up to date"; exit 0
fi
mkdir -p "$W/res"
start=$(date +%s%N)

# Public framework names (type/name) that aapt can link against.
aapt dump resources "$FW" | awk '$1 == "spec" { split($4, a, ":"); f = $5; sub("flags=0x", "", f);
  if (substr(f, 1, 1) ~ /[4-7c-fC-F]/) print a[2] }' > "$T/framework-public.txt"

# 1. Rewrite AAR res.
W=$W perl -e '
  use strict; my %pub; my %macro; our $F; my $n = 0;
  open(my $log, ">>", "$ENV{W}/rewrite.log") or die;
  sub drop { (my $w = shift) =~ s/\s+/ /g; print $log "$F: dropped$w\n"; "" }
  open(my $p, "<", shift @ARGV) or die; while (<$p>) { chomp; $pub{$_} = 1 }
  my $mfile = shift @ARGV; my @files = map { glob("$_/*/*.xml") } @ARGV;
  sub slurp { local $/; open(my $f, "<", $_[0]) or die "$_[0]"; my $s = <$f>; $s }
  if (open(my $m, "<", $mfile)) { while (<$m>) { chomp; my ($k, $v) = split / /, $_, 2; $macro{$k} = $v } }
  for (grep { m{/values[^/]*/[^/]+$} } @files) {   # macros, kept in $mfile for later (idempotent) runs
    my $s = slurp($_);
    while ($s =~ m{<macro\s+name="([^"]+)"\s*>\s*(.*?)\s*</macro>}gs) { my ($k, $v) = ($1, $2); $macro{$k} = $v =~ s/\s+/ /gr } }
  open(my $m, ">", $mfile) or die; print $m "$_ $macro{$_}\n" for sort keys %macro; close $m;
  sub missing {   # any reference in $_[0] to a framework resource that API 29 lacks?
    my $s = shift;
    while ($s =~ m{\@android:(\w+)/([\w.]+)|\?android:(?:attr/)?([\w.]+)}g) {
      return 1 unless $pub{defined $3 ? "attr/$3" : "$1/$2"} }
    0 }
  sub tone {      # a plain grey standing in for a newer system colour, by its tone / role
    my $n = shift; my $t;
    if ($n =~ /^system_(?:accent|neutral)\d_(\d+)$/) { $t = 100 - $1 / 10 }
    elsif ($n =~ /outline/) { $t = 50 }
    else { my $bg = $n =~ /surface|background|container|fixed/;   # M3 roles, light scheme; dark mirrored
           $t = $n =~ /(?:^|_)on_/ ? ($bg ? 10 : 100) : ($bg ? 92 : 40); $t = 100 - $t if $n =~ /_dark$/ }
    sprintf("#FF%02X%02X%02X", (int($t * 2.55 + 0.5)) x 3) }
  sub color { my $s = shift; $s =~ s{\@android:color/(\w+)}{$pub{"color/$1"} ? $& : tone($1)}ge; $s }
  for my $file (@files) {
    my $s = slurp($file); my $o = $s; $F = $file;
    for (1..5) { $s =~ s{\@macro/([\w.]+)}{$macro{$1} // die "$file: no macro $1"}ge }
    if ($file =~ m{/values[^/]*/[^/]+$}) {
      $s =~ s{<id\b}{<item type="id"}g; $s =~ s{</id>}{</item>}g;
      $s =~ s{\s*<macro\b.*?</macro>}{}gs; $s =~ s{\s*<macro\b[^>]*/>}{}g;
      $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+)(%p?)?\s*</dimen>}
             {<item type="dimen" name="$1" format="@{[$3 ? "fraction" : "float"]}">$2@{[$3 // ""]}</item>}g;
      $s =~ s{<attr\b[^>]*>}{ my $t = $&; $t =~ s{\s+format="[^"]*"}{} if $t =~ /name="android:/; $t }ge;
      $s =~ s{\s*<attr\s+name="android:(\w+)"[^>]*/>}{$pub{"attr/$1"} ? $& : drop($&)}ge;
      $s =~ s{\s*<item\s+name="android:(\w+)"[^>]*>.*?</item>}{$pub{"attr/$1"} ? $& : drop($&)}gse;
      $s = color($s);
      $s =~ s{\s*<(\w+)\b[^>]*>([^<]*)</\1>}{missing($2) ? drop($&) : $&}ge;
    } else {
      $s =~ s{"\@id/}{"\@+id/}g;
      $s =~ s{\s+android:(\w+)="[^"]*"}{$pub{"attr/$1"} ? $& : drop($&)}ge;
      $s = color($s);
      $s =~ s{\s+[\w:]+="([^"]*)"}{missing($1) ? drop($&) : $&}ge;
    }
    next if $s eq $o;
    open(my $f, ">", $file) or die; print $f $s; close $f; $n++;
  }
  print "[res] rewrote $n AAR res files (drops listed in $ENV{W}/rewrite.log)\n" if $n;
' "$T/framework-public.txt" "$W/macros.txt" "$W"/res/*/

# 2. Link: app res first, then the AARs consumers-first (order of $ORDER, unlisted ones after).
order=$(perl -0777 -ne 's/<!--.*?-->//gs; s/<exclusions>.*?<\/exclusions>//gs;
  while (m{<dependency>(.*?)</dependency>}gs) { my $d = $1;
    my ($g) = $d =~ m{<groupId>\s*(\S+?)\s*</groupId>}; my ($a) = $d =~ m{<artifactId>\s*(\S+?)\s*</artifactId>};
    print "$g.$a\n" if $g && $a }' \
  "$ORDER" 2>/dev/null || true)
# Pre-AndroidX support libraries (pulled in by old libraries) define the androidx names with other
# formats; with androidx present their res is left out (their R classes still get the final ids).
skip=-; [ -d "$W/res/androidx.core.core" ] && skip='com.android.support.*'
S=(); for n in $order $(ls "$W/res"); do
  d="$W/res/$n"; [[ $n != $skip && -d $d && " ${S[*]-} " != *" -S $d "* ]] && S+=(-S "$d")
done
rm -rf "$GEN" "$T/aapt-symbols"; mkdir -p "$GEN" "$T/aapt-symbols"
# src/main/assets goes into the .ap_ as the apk's assets/ (Robolectric reads assets from there).
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M $MF -S src/main/res ${S[@]+"${S[@]}"} ${A[@]+"${A[@]}"} -I "$FW" \
  -J "$GEN" -F "$AP.tmp" --output-text-symbols "$T/aapt-symbols"

# 3. Library R classes with the final ids.
pkg=$(sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p' $MF | head -1)
[ -n "$pkg" ] || pkg=$(tr '\n' ' ' < $MF | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
"${JAVA_HOME:+$JAVA_HOME/bin/}java" "$TOOLS/GenR.java" "$T/aapt-symbols/R.txt" "$W/meta" "$GEN" "$pkg"
mv "$AP.tmp" "$AP"   # last: a failed run leaves no fresh .ap_ behind, so the next one runs again
echo "[res] linked src/main/res + $(( ${#S[@]} / 2 )) AAR res dirs in $(( ($(date +%s%N) - start) / 1000000 )) ms"
